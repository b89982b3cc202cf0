/*
 * Declares a package-private class with no fields or methods.
 */
package com.zallabex.lose.weight.workout.adapter;

class EmptyHelper {

}
