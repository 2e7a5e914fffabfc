package n1;

public interface j_2 {
}
