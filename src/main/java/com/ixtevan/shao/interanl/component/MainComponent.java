/*
 * Declares no members and carries no Dagger annotation.
 */
package com.ixtevan.shao.interanl.component;

public interface MainComponent {
}
