package com.lc.ibps.base.core.util;

/**
 * <pre>
 * 描述：Bean工具类
 * </pre>
 */
public class BeanUtils {
	/** True when {@code clazz} is, extends or implements {@code parent}. */
	public static boolean isInherit(Class<?> clazz, Class<?> parent) {
		// Argument order is the reverse of isAssignableFrom; a null argument throws
		// NullPointerException.
		return parent.isAssignableFrom(clazz);
	}
}
