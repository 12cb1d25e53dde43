/*
 * Each lookup builds its address from the current CtripDataServerUtil.getIP() plus a cp4 path and
 * returns the httpComm reply as a string. The lookups chain: choose a product, pass its id to
 * getChooiseProject, then pass a project's id and tag to getChooiseVersion.
 */
package ctrip.business.baffle;

/**
 * Lists of the CP4 test environment (products, projects of a product, versions of a project),
 * asked of the baffle server through CtripDataServerUtil.httpComm; each answer is a JSON array of
 * {"name", "key"} items.
 */
public class Cp4ServerUtil {

	private static String getBaseUrl() {
		// The base address is rebuilt on each call, so a changed server IP applies from the next
		// request on.
		return "http://" + CtripDataServerUtil.getIP() + "/cp4/";
	}

	public static String getChooiseProduct() {
		return CtripDataServerUtil.httpComm(getBaseUrl() + "products", "");
	}

	public static String getChooiseProject(String productId) {
		return CtripDataServerUtil.httpComm(getBaseUrl() + "projects?productId=" + productId, "");
	}

	public static String getChooiseVersion(String projectId, String projectTag) {
		// Ids and tags are appended to the query exactly as given.
		return CtripDataServerUtil.httpComm(getBaseUrl() + "versions?projectId=" + projectId + "&projectTag=" + projectTag, "");
	}
}
