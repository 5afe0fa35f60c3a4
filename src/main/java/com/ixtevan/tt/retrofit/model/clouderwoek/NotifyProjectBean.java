/*
 * Reuses the zenbenix NotifyProjectBean unchanged under this package, adding no members.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

public class NotifyProjectBean extends com.ixtevan.tt.retrofit.model.zenbenix.NotifyProjectBean {
}
