/*
 * Carries only what BaseBean defines, adding no fields or methods.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class QRBean extends BaseBean {
}
