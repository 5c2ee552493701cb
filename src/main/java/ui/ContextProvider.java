/*
 * Supplies a Context that callers may use without a null check.
 */
package ui;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextProvider {


	@NonNull
	Context getNonNullContext();
}
