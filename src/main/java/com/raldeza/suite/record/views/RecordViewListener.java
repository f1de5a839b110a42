/*
 * User events a record view reports to its mediator; NO_OP ignores them.
 */
package com.raldeza.suite.record.views;

public interface RecordViewListener
{
    RecordViewListener NO_OP = new NoOpRecordViewListener();

    void onToggle();

    void onBack();
}
