// Stand-in for the Essentials error of an unknown player.
package com.earth2me.essentials.api;

public class UserDoesNotExistException extends Exception {
}
