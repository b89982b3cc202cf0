/*
 * A final class that declares no members and so holds no values.
 */
package com.zallabex.lose.weight.workout;

public final class AppConstants {
}
