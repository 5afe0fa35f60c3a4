/*
 * Has no fields or methods, so an instance carries no data beyond its type; it only implements
 * Serializable.
 */
package com.ixtevan.tt.retrofit.base.find;

import java.io.Serializable;

public class UserBean implements Serializable {
}
