/*
 * Empty Serializable class with no fields or methods of its own.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UpdateUserProfile implements Serializable {
}
