// Stand-in for transport-runtime's Transformer.
package mapping;

public interface Mapper {
    Object apply(Object input);
}
