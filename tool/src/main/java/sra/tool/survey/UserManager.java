package sra.tool.survey;

import sra.tool.models.User;

/**
 * Application-wide holder of the user who is logged in. Being static it is not saved; the
 * assessment keeps the persistent list of users.
 */
public class UserManager {

	private static final UserManager INSTANCE = new UserManager();

	/**
	 * Null until a user is set, and setCurrentUser(null) clears it; every caller of getCurrentUser
	 * must handle null.
	 */
	private User currentUser = null;

	private UserManager() {
	}

	public static UserManager getInstance() {
		return INSTANCE;
	}

	public User getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(User user) {
		this.currentUser = user;
	}
}
