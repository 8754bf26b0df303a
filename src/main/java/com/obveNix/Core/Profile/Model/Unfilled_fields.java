/*
 * Declares an empty type with no fields, methods or JSON mappings.
 */
package com.obveNix.Core.Profile.Model;

public class Unfilled_fields {}
