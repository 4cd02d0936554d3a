// Stand-in for a Guava future value (only passed around here).
package V2

class D_2
