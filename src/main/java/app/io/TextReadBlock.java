/*
 * A flow-like source: when b is called with a downstream, it wraps that downstream in a
 * MappingCollector built from the stored charset, decoder and channel. It then passes the
 * collector to consumer.b. kind selects the mode given to the collector, with kind 0 giving mode 0
 * and any other value giving mode 1.
 */
package app.io;

import G7.Unit;

import L7.CoroutineSingletons;

import M3.j_2;

import A7.a_2;

import i8.f_2;

import i8.g_2;

import io.ktor.utils.io.u_2;

import java.nio.charset.Charset;

public final class TextReadBlock implements f_2 {
    public final int kind;
    public final j_2 consumer;
    public final Charset charset;
    public final a_2 decoder;
    public final u_2 channel;

    public TextReadBlock(j_2 consumer, Charset charset, a_2 decoder, u_2 channel, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.charset = charset;
        this.decoder = decoder;
        this.channel = channel;
    }

    @Override // i8.f_2
    public final Object b(g_2 downstream, K7.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                MappingCollector collector = new MappingCollector(downstream, this.charset, this.decoder, this.channel, 0);
                Object obj = this.consumer.b(collector, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A COROUTINE_SUSPENDED result from consumer.b is passed up unchanged so that the
                // caller suspends too; any other result is replaced by Unit.
                return obj == coroutineSingletons ? obj : Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0, negative values included, lands here and builds the
                // collector in mode 1.
                MappingCollector collector = new MappingCollector(downstream, this.charset, this.decoder, this.channel, 1);
                Object obj = this.consumer.b(collector, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return obj == coroutineSingletons ? obj : Unit.INSTANCE;
            }
        }
    }
}
