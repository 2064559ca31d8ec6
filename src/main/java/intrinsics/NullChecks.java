package intrinsics;

/** The same checks as checks.NullChecks, under the name this package's callers use. */
public class NullChecks extends checks.NullChecks {
}
