/*
 * Read-only view of one stored entry: its key, type and string content.
 */
package ctrip.sender.destination.core.entity;

/**
 * 临时数据表history中的一条：键、类型与内容
 */
public interface IData {
	String getKey();

	String getType();

	String getString();
}
