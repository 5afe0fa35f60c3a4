/*
 * Chat kinds with their int codes; the values jump from 6 to 202 and from 203 to 301, so value(),
 * not ordinal(), gives the code to send or store.
 */
package com.ixtevan.imsdk.enumdef;

public enum ChatType {
	unsport(0),
	privat(1),
	groupPrivate(2),
	groupPulic(3),
	groupTeamPersonal(4),
	groupTeamOrg(5),
	assistant(6),
	inform(202),
	exmailAssistant(203),
	recruit_parent(301),
	recruit_child(302),
	bot_uniform(303),
	;
	private int value = 0;

	private ChatType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
