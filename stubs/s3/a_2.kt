// Stand-in for a message info value (only passed around here).
package s3

class a_2
