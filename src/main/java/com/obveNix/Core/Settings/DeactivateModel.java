/*
 * Empty request object passed to deActivateAccount when the user confirms deactivation.
 */
package com.obveNix.Core.Settings;

public class DeactivateModel {
}
