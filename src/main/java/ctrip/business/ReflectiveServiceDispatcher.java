/*
 * Picks the response class for a request by reflection instead of a fixed switch. It first derives
 * a class name from the request bean's class name and accepts it only if a fresh instance reports
 * the same service code. Otherwise it asks ServiceEntityType for a class keyed by the first six
 * digits of the code. When a class is found, ServiceRequestExecutor.execute runs it. Otherwise a
 * handler method named by ServiceEntityType is looked up and invoked, and if that fails the entity
 * gets error 91002.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.districtEx.ServiceEntityType;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectiveServiceDispatcher {

    private static ReflectiveServiceDispatcher instance = null;

    public static ReflectiveServiceDispatcher getInstance() {
        if (instance == null) {
            instance = new ReflectiveServiceDispatcher();
        }
        return instance;
    }

    /**
     * Maps a service code to the response class whose instance reported that code; it is static
     * and shared by all callers.
     */
    private static Map<String, Class<?>> responseClassCache = new HashMap<String, Class<?>>();

    // Derives the response class from the request class name ("...Request" -> "...Response")
    // and accepts it only if its service code matches the requested one.
    private Class<?> loadResponseClass(String requestTypeName,
            String realServiceCode) {
        if (responseClassCache.containsKey(requestTypeName)) {
            return responseClassCache
                    .get(realServiceCode);
        }
        // The last "Request" in the name is replaced, so "a.b.HotelSearchRequest" becomes
        // "a.b.HotelSearchResponse"; a name without "Request" yields null.
        int pos = requestTypeName.lastIndexOf("Request");
        if (pos == -1) {
            return null;
        }
        String responseTypeName = requestTypeName.substring(0, pos) + "Response";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            Class<?> responseClass = cl.loadClass(responseTypeName);
            // Loading or instantiating needs a public no-arg constructor and a CtripBusinessBean
            // subtype; any failure is printed and null is returned.
            CtripBusinessBean tmpObject = (CtripBusinessBean) responseClass.newInstance();
            String responseServiceCode = tmpObject.getRealServiceCode();
            // The match ignores case, and a class whose code differs is discarded and returns
            // null.
            if (responseServiceCode.equalsIgnoreCase(realServiceCode))
            {
                responseClassCache.put(responseServiceCode, responseClass);
                return responseClass;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }
        return null;
    }

    public ResponseEntity dispatch(RequestEntity request) {
        String realServiceCode = request.getRequestBean().getRealServiceCode();
        // Only the first six characters are parsed, so "21000101" gives 210001; a code shorter
        // than six characters throws StringIndexOutOfBoundsException.
        int serviceCode = Integer.parseInt(realServiceCode.substring(0, 6));

        Class responseType = loadResponseClass(request.getRequestBean().getClass()
                .getName(), realServiceCode);
        ResponseEntity ret = null;
        if (responseType == null) {
            // The derived name gave no matching class, so the six-digit prefix selects one from
            // ServiceEntityType.
            responseType = ServiceEntityType.getClass(serviceCode);
        }
        if (responseType != null) {
            ret = ServiceRequestExecutor.execute(request, responseType);
        } else {
            // No response class known: fall back to a handler method on this dispatcher.
            String handlerName = ServiceEntityType.getMethodName(serviceCode);
            try {
                // getMethod finds only public methods whose single parameter type is exactly the
                // request's runtime class; a missing method throws, and the exception is printed
                // before falling through.
                Method handler = instance.getClass().getMethod(handlerName, request.getClass());
                if (handler != null) {
                    return (ResponseEntity) handler.invoke(instance, request);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached when no class and no handler worked; the entity gets server code "1" and
            // error 91002.
            ret = ResponseEntity.getInstance();
            ret.setServerCode("1");
            ret.setErrorCode(91002);
            ret.setErrorInfo(ErrorMessages.getErrorMessage(91002));
        }
        return ret;
    }
}
