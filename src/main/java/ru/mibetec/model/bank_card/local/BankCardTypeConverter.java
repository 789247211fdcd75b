/*
 * Stores BankCardType by enum name and restores it with valueOf, which throws on unknown names;
 * null stays null.
 */
package ru.mibetec.model.bank_card.local;

public final class BankCardTypeConverter {
  public final String typeToString(BankCardType from) {
    return from != null ? from.name() : null;
  }

  public final BankCardType stringToType(String from) {
    if (from == null) return null;
    else return BankCardType.valueOf(from);
  }
}
