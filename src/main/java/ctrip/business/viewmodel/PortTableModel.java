/*
 * A plain port table row: a key, a port number and whether the port is marked as hot.
 */
package ctrip.business.viewmodel;

/**
 * 港口表
 */
public class PortTableModel{

    public int pk;

    public int port;

	/**
     * 是否是热门港口
     */
     public boolean hotFlag;
}
