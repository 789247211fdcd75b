package ru.mibetec.model.analytics.systems.brimelio;

import io.reactivex.a_2;

public interface BrimeLioEventSender {
    a_2 flush();
}
