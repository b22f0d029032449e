// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;

public class ConditionOuterProperty implements Serializable {
    private String id;
    private String name;
    private ConditionInnerProperty property;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public ConditionInnerProperty getProperty() { return property; }
    public void setProperty(ConditionInnerProperty property) { this.property = property; }
}
