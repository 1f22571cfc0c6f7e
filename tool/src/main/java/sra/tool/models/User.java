package sra.tool.models;

import java.io.Serializable;

/**
 * A person working on the assessment. Users are the same when their names match, ignoring case
 * and surrounding spaces.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 4620385412290741783L;

	private String name = "";

	public User(String name) {
		// Trimmed once here, so " admin " and "ADMIN" are the same user.
		this.name = (name == null) ? "" : name.trim();
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object user2) {
		if (user2 == this)
			return true;
		if (!(user2 instanceof User))
			return false;
		return name.equalsIgnoreCase(((User) user2).getName());
	}

	@Override
	public int hashCode() {
		// Lowercasing the name keeps the hash consistent with the case-insensitive equals.
		return name.toLowerCase().hashCode();
	}
}
