/*
 * Declares a package-private class with no fields, methods or behaviour.
 */
package com.velvadex.velvadex.activity.pay;

class EmptyPayHelper {
}
