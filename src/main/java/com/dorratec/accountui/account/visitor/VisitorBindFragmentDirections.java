/*
 * Navigation directions from the visitor bind screen to the set-password screen. The action object
 * collects the optional hideBack argument in a map, exposes the action id and turns the map into a
 * Bundle for the navigator. Equality and hashing are based on hideBack and the action id.
 */
package com.dorratec.accountui.account.visitor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

import java.util.HashMap;

public class VisitorBindFragmentDirections {
  @NonNull
  public static ActionToSetPassFragment actionToSetPassFragment() {
    return new ActionToSetPassFragment();
  }

  public static class ActionToSetPassFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; it holds the boxed hideBack only after setHideBack is
     * called.
     */
    public final HashMap argumentMap = new HashMap();

    public ActionToSetPassFragment() {
    }

    @NonNull
    public ActionToSetPassFragment setHideBack(boolean hideBack) {
      this.argumentMap.put("hideBack", hideBack);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_visitorBindFragment_to_setPassFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When hideBack was never set, the Bundle still carries it as false, so the destination
      // always finds the key.
      if (argumentMap.containsKey("hideBack")) {
        boolean hideBack = (boolean) argumentMap.get("hideBack");
        __result.putBoolean("hideBack", hideBack);
      } else {
        __result.putBoolean("hideBack", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBack() {
      // Precondition: setHideBack must have run first. Otherwise get returns null and the boolean
      // cast throws NullPointerException, which also reaches equals, hashCode and toString through
      // this call.
      return (boolean) argumentMap.get("hideBack");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSetPassFragment that = (ActionToSetPassFragment) object;
      // Two actions where only one has set hideBack are unequal before any values are compared.
      if (argumentMap.containsKey("hideBack") != that.argumentMap.containsKey("hideBack")) {
        return false;
      }
      if (getHideBack() != that.getHideBack()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with hideBack true, 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
      result = 31 * result + (getHideBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitorBindFragmentToSetPassFragment(actionId=" + getActionId() + "){"
          + "hideBack=" + getHideBack()
          + "}";
    }
  }
}
