// Stand-in for Tink's key type registrar.
package r3;

public interface h_2 {
}
