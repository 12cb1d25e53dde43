/*
 * Bridges the sender's value check to the RequestValidator annotation: each checkValue call
 * instantiates the named Validator and runs it on the stored arguments. setMethod and setArgs must
 * be called first, and the value parameter is ignored.
 */
package ctrip.sender.destination.common;

import ctrip.sender.Sender.CheckValueInterface;

import java.lang.reflect.Method;

class ValidationChecker implements CheckValueInterface {

	Method method;
	Object[] args;
	final SenderProxy proxy;

	ValidationChecker(SenderProxy senderproxy) {
		proxy = senderproxy;

	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public void setArgs(Object[] args) {
		this.args = args;
	}

	@Override
	public boolean checkValue(String value, StringBuilder errorBuilder) {
		
		RequestValidator validatorAnno = method.getAnnotation(RequestValidator.class);
		Validator validator = null;
		if (validatorAnno != null) {
			try {
				// If instantiation fails, the stack trace is printed and the check passes as if no
				// validator were set.
				validator = validatorAnno.validatorClazz().newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		
		if (validator != null) {
			StringBuilder errorMsg = validator.doValidated(args);
			if (errorMsg != null && errorMsg.length() > 0) {
				errorBuilder.append(errorMsg);
				return false;
			}
		}
		return true;

	}

}
