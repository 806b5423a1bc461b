/*
 * Static checks for a name and an e-mail address; null fails both.
 */
package com.welvalix.widgets7.organize.free.values;

import android.util.Patterns;

public class Validator {

	/**
	 * A name is valid when it is not blank.
	 */
	public static boolean validateName(String name) {
		// After trim, a name made only of spaces, such as a single " ", has length 0 and fails.
		return name != null && name.trim().length() > 0;
	}

	public static boolean validateEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
