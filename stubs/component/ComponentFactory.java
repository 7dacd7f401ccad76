// Stand-in for Firebase's ComponentFactory: builds a component from its container.
package component;

import components.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
