/** Stand-in for Kongzue DialogV3 BaseDialog: the common type the button listeners receive. */
package com.kongzue.dialog.util;

public abstract class BaseDialog {
}
