/*
 * An empty package-private class with no members or behavior.
 */
package com.zallabex.lose.weight.workout.fragment;

class Placeholder {
}
