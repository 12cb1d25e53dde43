/*
 * Supplies a ShareModel for each share type, so every channel can receive different content.
 */
package ctrip.business.share;

public interface ShareModelProvider
{
	public ShareModel getModel(CTShare.CTShareType type);
}
