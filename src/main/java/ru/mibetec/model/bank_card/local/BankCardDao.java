/*
 * Declares bulk insert, full delete and full read of the stored bank cards.
 */
package ru.mibetec.model.bank_card.local;

import java.util.List;

/**
 * Работа с таблицей [BankCard].
 */
public interface BankCardDao {
  void insertAll(List<BankCard> bankCards);

  void clear();

  List<BankCard> getAll();
}
