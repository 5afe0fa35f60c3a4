/*
 * Declares no members of its own, relying entirely on BaseBean's fields.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class FileUrlBean extends BaseBean {
}
