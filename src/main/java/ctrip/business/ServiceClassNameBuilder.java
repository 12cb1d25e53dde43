/*
 * Holds a package name and a service name set through setters and builds fully qualified request
 * and response class names from them. The namespace is stored and returned but takes no part in
 * the names.
 */
package ctrip.business;

public class ServiceClassNameBuilder
{
	private final String fullRequestFormat = "%s.%sRequest";
	private final String fullResponseFormat = "%s.%sResponse";
	private final String requestSimpleFormat = "%sRequest";
	private final String responseSimpleFormat = "%sResponse";
	private String namespace;
	private String serviceName;
	private String packageName;


	public String getServiceName()
	{
		return this.serviceName;
	}

	public void setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
	}

	public String getNamespace()
	{
		return this.namespace;
	}

	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public String getRequestClassName()
	{
		// Package "a.b" and service "Hotel" give "a.b.HotelRequest", and a field never set is
		// formatted as "null".
		return String.format("%s.%sRequest", new Object[] { this.packageName, this.serviceName });
	}

	public void setNamespace(String namespace)
	{
		this.namespace = namespace;
	}

	public String getResponseClassName()
	{
		return String.format("%s.%sResponse", new Object[] { this.packageName, this.serviceName });
	}
}
