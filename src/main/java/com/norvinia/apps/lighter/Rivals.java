package com.norvinia.apps.lighter;

/**
 * A rival or bullet of GameRenderer.initGame; nothing in the lighter game moves one yet.
 */
public class Rivals {
}
