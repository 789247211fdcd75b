/*
 * Maps BankCard.Provider to its label for storage and back through findByLabel; null passes
 * through unchanged in both directions.
 */
package ru.mibetec.model.bank_card.local;

public final class BankCardProviderConverter {
  public final String toLabel(BankCard.Provider from) {
    return from != null ? from.getLabel() : null;
  }

  public final BankCard.Provider fromLabel(String from) {
    return from != null ? BankCard.Provider.Companion.findByLabel(from) : null;
  }
}
