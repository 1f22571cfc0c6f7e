package sra.tool.survey;

import java.util.ArrayList;
import java.util.List;

import sra.tool.models.User;

/**
 * Application-wide holder of the known users and of the user who is logged in. Being static it
 * is not saved; the assessment keeps the persistent list and hands it over with setUsers.
 */
public class UserManager {

	private static final UserManager INSTANCE = new UserManager();

	private List<User> users = new ArrayList<>();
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

	/**
	 * The live list, shared with whoever set it.
	 */
	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = (users == null) ? new ArrayList<>() : users;
	}

	/**
	 * Returns the stored user with the same name, or null.
	 */
	public User findUser(String name) {
		int index = users.indexOf(new User(name));
		return (index < 0) ? null : users.get(index);
	}

	/**
	 * Adds a user whose name is not yet in the list.
	 */
	public void addUser(User user) throws SRAException {
		if (users.contains(user)) {
			throw new SRAException("The user " + user.getName() + " is already in the list.");
		}
		users.add(user);
	}
}
