// Stand-in for the Essentials error of a balance below zero.
package com.earth2me.essentials.api;

public class NoLoanPermittedException extends Exception {
}
