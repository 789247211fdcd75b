package ru.mibetec.model.bank_card;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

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

  Single saveCards(List<BankCard> cards);

  Single loadCards();

  Completable deleteCard(int cardId);

  Single clearCards();

  /**
   * Returns Completable, like deleteCard and updateCardLabel, while saveCards and clearCards return Single.
   */
  Completable replaceCards(List<BankCard> cards);

  Completable updateCardLabel(int cardId, String label);

  Observable<List<BankCard>> observeCards();

  Single requestBankCardBinding();
}
