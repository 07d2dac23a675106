/*
 * Package-private class holding no fields; its one constructor is empty.
 */
package com.velvadex.velvadex.adapter.hoteltour;

class EmptyMarker {

    EmptyMarker(){}
}
