// Stand-in for the shared io.elvenex.common library.
package io.elvenex.common.entity;

public class Historic {
}
