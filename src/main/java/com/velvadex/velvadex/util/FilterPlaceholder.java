/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velvadex.velvadex.util;

class FilterPlaceholder
{
}
