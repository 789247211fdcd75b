package ru.mibetec.model.bank_card;

import io.reactivex.a_2;
import io.reactivex.r_2;
import io.reactivex.x_2;

import java.util.List;

import ru.mibetec.model.bank_card.local.BankCard;

/**
 * Хранилище списка карт.
 */
public interface BankCardRepository {

  /**
   * Returns the cards synchronously, unlike the other members, which return reactive types.
   */
  List<BankCard> getCards();

  x_2 saveCards(List<BankCard> cards);

  x_2 loadCards();

  a_2 deleteCard(int cardId);

  x_2 clearCards();

  /**
   * Returns a_2, like deleteCard and updateCardLabel, while saveCards and clearCards return x_2.
   */
  a_2 replaceCards(List<BankCard> cards);

  a_2 updateCardLabel(int cardId, String label);

  r_2 observeCards();

  x_2 requestBankCardBinding();
}
