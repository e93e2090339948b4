// Stand-in for the Essentials economy: a balance per player name.
package com.earth2me.essentials.api;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Economy {
	public static final Map<String, BigDecimal> accounts = new HashMap<>();

	public static BigDecimal getMoneyExact(String name) throws UserDoesNotExistException {
		if(!accounts.containsKey(name)) {
			throw new UserDoesNotExistException();
		}
		return accounts.get(name);
	}
	public static void setMoney(String name, BigDecimal balance) throws UserDoesNotExistException, NoLoanPermittedException {
		getMoneyExact(name);
		// Any negative balance fails here; Essentials can allow loans down to a configured
		// minimum.
		if(balance.signum() < 0) {
			throw new NoLoanPermittedException();
		}
		accounts.put(name, balance);
	}
}
