/*
 * Declares an empty public class with no members or superclass.
 */
package com.obveNix.Core.Preview;

public class PreviewActivity {
}
