/*
 * Selects which URL pair BaseServer uses; Config.CURRENT_ENVIRONMENT holds the active value.
 */
package com.cynovel.ljl_schoolbus.constant;

public enum Environment {
    RELEASE,

    LOCAL

}
