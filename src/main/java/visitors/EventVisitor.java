/*
 * Visitor callbacks for 29 event classes: visitTypeA, visitTypeB and visitTypeC for the three Type
 * events, and one visit overload for each of EventA through EventZ. Overloads are bound at compile
 * time by the argument's declared type, so a call resolves to a specific method only when the
 * event's class is known statically. No method has a default body, so every implementing class
 * must define all 29, and adding a method here breaks each implementer until it adds that method
 * too.
 */
package visitors;

import events.EventA;
import events.EventB;
import events.EventC;
import events.EventD;
import events.EventE;
import events.EventF;
import events.EventG;
import events.EventH;
import events.EventI;
import events.EventJ;
import events.EventK;
import events.EventL;
import events.EventM;
import events.EventN;
import events.EventO;
import events.EventP;
import events.EventQ;
import events.EventR;
import events.EventS;
import events.EventT;
import events.EventU;
import events.EventV;
import events.EventW;
import events.EventX;
import events.EventY;
import events.EventZ;
import events.TypeAEvent;
import events.TypeBEvent;
import events.TypeCEvent;

public interface EventVisitor {
    void visitTypeA(TypeAEvent event);

    void visitTypeB(TypeBEvent event);

    void visitTypeC(TypeCEvent event);


    void visit(EventA event);

    void visit(EventB event);

    void visit(EventC event);

    void visit(EventD event);

    void visit(EventE event);

    void visit(EventF event);

    void visit(EventG event);

    void visit(EventH event);

    void visit(EventI event);

    void visit(EventJ event);

    void visit(EventK event);

    void visit(EventL event);

    void visit(EventM event);

    void visit(EventN event);

    void visit(EventO event);

    void visit(EventP event);

    void visit(EventQ event);

    void visit(EventR event);

    void visit(EventS event);

    void visit(EventT event);

    void visit(EventU event);

    void visit(EventV event);

    void visit(EventW event);

    void visit(EventX event);

    void visit(EventY event);

    void visit(EventZ event);
}
