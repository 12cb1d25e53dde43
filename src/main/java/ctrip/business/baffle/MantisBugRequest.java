/*
 * Holds a bug report's reporter, device, OS, project and version fields. submitBug copies seven of
 * them into the JSON it posts, under keys spelled like the fields, and leaves date_submitted out.
 */
package ctrip.business.baffle;

public class MantisBugRequest {
	private String mantis_user_name;
	private String os;
	private String os_build;
	private String device_info;
	private String reporter_id;
	private String project_id;
	private String version_sit;
	/**
	 * submitBug does not send this field; it is only reachable through its own getter and setter.
	 */
	private String date_submitted;

	public String getDate_submitted() {
		return date_submitted;
	}

	public String getDevice_info() {
		return device_info;
	}

	public String getMantis_user_name() {
		return mantis_user_name;
	}

	public String getOs() {
		return os;
	}

	public String getOs_build() {
		return os_build;
	}

	public String getProject_id() {
		return project_id;
	}

	public String getReporter_id() {
		return reporter_id;
	}

	public String getVersion_sit() {
		return version_sit;
	}

	public void setDate_submitted(String date_submitted) {
		this.date_submitted = date_submitted;
	}

	public void setDevice_info(String device_info) {
		this.device_info = device_info;
	}

	public void setMantis_user_name(String mantis_user_name) {
		this.mantis_user_name = mantis_user_name;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setOs_build(String os_build) {
		this.os_build = os_build;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public void setReporter_id(String reporter_id) {
		this.reporter_id = reporter_id;
	}

	public void setVersion_sit(String version_sit) {
		this.version_sit = version_sit;
	}

}
